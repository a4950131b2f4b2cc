// Stands in for Fast Android Networking's InternalRunnable: sends the task's POST on an executor thread and
// delivers the JSON answer, or the error, to its ResultCallback on the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class TaskRunnable implements Runnable {
    public final Task<?> task;

    public TaskRunnable(Task<?> task) {
        this.task = task;
    }

    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> e : task.params.entrySet()) {
                body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(task.url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Any failure, including a status of 400 or more, reaches onError as a plain
            // exception, where the library hands over an ANError carrying the code.
            if (conn.getResponseCode() >= 400) {
                throw new IOException("HTTP " + conn.getResponseCode() + " from " + task.url);
            }
            String text;
            try (InputStream in = conn.getInputStream()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JSONObject answer = new JSONObject(text);
            main.post(() -> task.resultCallback.onResponse(answer));
        } catch (Exception e) {
            main.post(() -> task.resultCallback.onError(e));
        } finally {
            TaskQueue.instance.tasks.remove(task);
        }
    }
}
