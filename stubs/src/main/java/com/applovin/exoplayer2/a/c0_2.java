// Stand-in for one merged callback of the obfuscated build, named as its callers call it: the
// analytics SDK's on-device model download, where a model's rule file has been loaded (kind 2).
// It hands the model and its rule file to the request item.
package com.applovin.exoplayer2.a;

import java.io.File;

import app.utils.ModelConfig;
import app.utils.ModelRequest;
import download.FileDownloader;

public final class c0_2 implements FileDownloader.DownloadListener {
    public final Object a;
    public final Object b;
    public final int c;

    public c0_2(Object a, Object b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void onFileLoaded(File file) {
        ModelRequest.Item item = (ModelRequest.Item) a;
        item.model = (ModelConfig) b;
        item.ruleFile = file;
    }
}
