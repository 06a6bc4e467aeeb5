// Stand-in for RxFFmpeg's RxFFmpegSubscriber (not on Maven Central): the callbacks RxFFmpegInvoke's run
// reports to, on the main thread.
package io.microshow.rxffmpeg;

public abstract class RxFFmpegSubscriber {
    public abstract void onFinish();

    /** progress in percent (-1 while the input's length is unknown), progressTime in microseconds. */
    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);
}
