/*
 * Runs on its own thread to write the JSON text held by CurrentCallback through
 * FileModel.saveCreditJson.
 */
package com.cytaro.cytaro_app.paytax;

final class JsonPostRunnable implements Runnable {
    final CurrentCallback outer;

    JsonPostRunnable(CurrentCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        outer.presenter.getFileModel().saveCreditJson(CurrentCallback.access$getJson$p(outer));
    }
}
