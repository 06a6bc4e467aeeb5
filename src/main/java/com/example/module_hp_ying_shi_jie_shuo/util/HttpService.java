/*
 * Fetches a URL on a worker thread and reports the result to the caller's Handler as one Message.
 * The caller passes a URL string and a Handler, calls start(), and on the handler side reads what
 * and, on success, the body under "msg". readStream turns a whole stream into a String and can
 * also be used on its own.
 */
package com.example.module_hp_ying_shi_jie_shuo.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Runs one GET on its own thread and reports through the handler: what=1 with the body under "msg"
 * on HTTP 200, what=2 for any other status, what=404 on an IOException or a malformed URL.
 */
public class HttpService extends Thread {
    private final Handler handler;
    private final String str_url;

    public HttpService(String str_url, Handler handler) {
        this.str_url = str_url;
        this.handler = handler;
    }

    private void sendMessage(Message msg) {
        // Looper.prepare throws if this thread already has a Looper, so this can run only once per
        // thread; each path through run calls sendMessage at most once.
        Looper.prepare();
        handler.sendMessage(msg);
    }

    public void run() {
        Message msg = new Message();
        Bundle bundle = new Bundle();
        try {
            URL url = new URL(str_url);
            HttpURLConnection connect = (HttpURLConnection) url.openConnection();
            connect.setConnectTimeout(5000);
            connect.connect();
            int code = connect.getResponseCode();
            if (code == 200) {
                InputStream is = connect.getInputStream();
                String body = readStream(is);
                bundle.putString("msg", body);
                msg.what = 1;
            } else {
                msg.what = 2;
            }
            msg.setData(bundle);
            sendMessage(msg);
            connect.disconnect();
        } catch (MalformedURLException e) {
            // MalformedURLException extends IOException, so it must be caught first; both branches
            // send what=404 with an empty bundle.
            msg.what = 404;
            msg.setData(bundle);
            sendMessage(msg);
            e.printStackTrace();
        } catch (IOException e) {
            msg.what = 404;
            msg.setData(bundle);
            sendMessage(msg);
            e.printStackTrace();
        }
    }

    public static String readStream(InputStream is) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = -1;
        // Reads 1 KB chunks until read returns -1. toString decodes the bytes with the platform
        // default charset, and an empty stream yields an empty string.
        while ((len = is.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        String result = bos.toString();
        bos.close();
        is.close();
        return result;
    }
}
