/*
 * The shared instance runs uploads on one worker thread, and the calling thread blocks on get
 * until the upload ends, so uploads run one at a time. Any exception, whether from the network,
 * the body or parsing, becomes an empty string.
 */
package com.study.base.helper;

import com.google.gson.Gson;
import com.study.base.model.UploadFile;
import com.study.base.net.path.RequestApi;
import com.study.base.net.utils.UploadUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Uploads a file to App/User/uploadImg and returns its remote url ("" when the upload fails).
 * The caller waits for the answer; the request itself runs on a worker thread.
 */
public class UploadHelper {
    private static final UploadHelper INSTANCE = new UploadHelper();
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static UploadHelper getInstance() {
        return INSTANCE;
    }

    public String uploadImage(String path) {
        return upload(path);
    }

    /**
     * Audio uses the same endpoint and the same parsing as images.
     */
    public String uploadAudio(String path) {
        return upload(path);
    }

    private String upload(String path) {
        try {
            return executor.submit(() -> {
                Request request = new Request.Builder().url(RequestApi.HOST + "App/User/uploadImg").post(UploadUtils.getPart1(path)).build();
                // try-with-resources closes the response even when reading or parsing throws.
                try (Response response = client.newCall(request).execute()) {
                    UploadFile uploadFile = new Gson().fromJson(response.body().string(), UploadFile.class);
                    // Only status 1 counts as success. Any other status, or a body that parses to
                    // null, returns an empty string.
                    return uploadFile != null && uploadFile.getStatus() == 1 ? uploadFile.getUrl() : "";
                }
            }).get();
        } catch (Exception e) {
            return "";
        }
    }
}
