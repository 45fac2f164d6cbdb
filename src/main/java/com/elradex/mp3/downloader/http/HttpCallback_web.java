package com.elradex.mp3.downloader.http;

/**
 * Callbacks for one request; onProgress and onFinish are optional, success and failure must be
 * handled.
 */
public abstract class HttpCallback_web<T> {
    /**
     * 下载进度
     *
     * @param progress      进度
     */

    public void onProgress(float progress) {

    }

    public abstract void onSuccess(T t);

    /**
     * 请求失败
     * @param e
     */
    public abstract void onFail(Exception e);

    public void onFinish() {

    }

}
