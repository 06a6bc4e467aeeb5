// Stand-in for RxFFmpeg's RxFFmpegInvoke (com.github.microshow:RxFFmpeg, not on Maven Central): runs the
// command with the machine's ffmpeg in a process of its own and reports to the subscriber on the main thread.
package io.microshow.rxffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+\\.\\d+)");

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /** The command as RxFFmpeg takes it: "ffmpeg" first, then its arguments. */
    public Run runCommandRxJava(String[] command) {
        // Returns a plain Run whose subscribe starts ffmpeg at once, where RxFFmpeg returns an
        // RxJava Flowable that operators can be chained onto before subscribing.
        return new Run(command);
    }

    public static class Run {
        private final String[] command;

        Run(String[] command) {
            this.command = command;
        }

        public void subscribe(RxFFmpegSubscriber subscriber) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                String last = "";
                try {
                    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    long duration = 0;
                    String line;
                    while ((line = reader.readLine()) != null) {
                        last = line;
                        Matcher d = DURATION.matcher(line);
                        Matcher t = TIME.matcher(line);
                        if (duration == 0 && d.find()) {
                            duration = micros(d);
                        } else if (t.find()) {
                            long time = micros(t);
                            int progress = duration > 0 ? (int) (time * 100 / duration) : -1;
                            main.post(() -> subscriber.onProgress(progress, time));
                        }
                    }
                    int code = process.waitFor();
                    String message = last;
                    // ffmpeg exits with 255 when it is stopped by a signal.
                    main.post(code == 0 ? subscriber::onFinish
                            : code == 255 ? subscriber::onCancel : () -> subscriber.onError(message));
                } catch (Exception e) {
                    main.post(() -> subscriber.onError(String.valueOf(e.getMessage())));
                }
            }, "RxFFmpeg").start();
        }

        private static long micros(Matcher m) {
            return (long) ((Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60
                    + Double.parseDouble(m.group(3))) * 1_000_000);
        }
    }
}
