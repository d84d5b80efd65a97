/*
 * Builds OkHttp multipart payloads that upload a local file under the form field "file" as
 * application/octet-stream. getPart returns a single Part, getPart1 returns a whole form body that
 * also carries the current token as a "token" field, and getPart2 returns the same form without
 * the token. RequestBody.create with a File reads the file only when the body is written, so a bad
 * path fails when the request is sent rather than here.
 */
package com.study.base.net.utils;

import com.study.base.store.TokenStore;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadUtils {

    public static MultipartBody.Part getPart(String path) {
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The part's filename is the last path segment, e.g. "a/b/pic.jpg" is sent as "pic.jpg".
        return MultipartBody.Part.createFormData("file", file.getName(), requestBody);
    }

    public static MultipartBody getPart1(String path) {
        File file = new File(path);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("token", TokenStore.getToken());
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        return builder.build();
    }

    public static RequestBody getPart2(String path) {
        File file = new File(path);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        return builder.build();
    }

}
