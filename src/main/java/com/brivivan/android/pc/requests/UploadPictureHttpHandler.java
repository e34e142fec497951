package com.brivivan.android.pc.requests;

import com.brivivan.android.pc.configs.BackendSettings;
import com.google.gson.Gson;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

/**
 * Posts a picture file (multipart field "file") to the board's upload endpoint after its
 * pre-upload (GameApi.uploadPicture) gave a session; returns the reply text.
 */
public class UploadPictureHttpHandler {
    public Gson gson = new Gson();

    @Inject
    public OkHttpClient httpClient;

    @Inject
    public UploadPictureHttpHandler() {
    }

    /** The upload endpoint, from the backend setting. */
    public static String getUploadUrl() {
        return BackendSettings.url("/game/Upload.ashx");
    }

    public final String uploadFile(String url, File file) throws IOException {
        RequestBody body = new MultipartBuilder().type(MultipartBuilder.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        // A fresh client is used when the field was not injected, for example when the handler is
        // created with new outside the object graph.
        OkHttpClient client = httpClient != null ? httpClient : new OkHttpClient();
        Response response = client.newCall(new Request.Builder().url(url).post(body).build()).execute();
        // Any status outside 2xx throws IOException with the code, so returned text always comes
        // from a successful reply.
        if (!response.isSuccessful()) {
            throw new IOException("Upload failed: HTTP " + response.code());
        }
        return response.body().string();
    }
}
