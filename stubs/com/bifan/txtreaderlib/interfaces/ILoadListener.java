/* Stand-in for TxtReader (com.bifan.txtreaderlib): the outcome of loading a book. */
package com.bifan.txtreaderlib.interfaces;

import com.bifan.txtreaderlib.bean.TxtMsg;

public interface ILoadListener {
    void onSuccess();

    void onFail(TxtMsg txtMsg);

    void onMessage(String message);
}
