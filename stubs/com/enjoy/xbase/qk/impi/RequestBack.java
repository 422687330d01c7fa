// Stand-in for com.enjoy.xbase (XBase library): the answer of NetApi.submit. T, as the caller's
// subclass declares it, is the type the JSON answer is parsed into.
package com.enjoy.xbase.qk.impi;

import com.enjoy.xbase.qk.bean.ERR;

public interface RequestBack<T> {
    /** On the calling thread, before the request goes out. */
    void onStart();

    /** On the main thread, with the parsed answer. */
    void onSuccess(T data);

    /** On the main thread, when the request or the parsing failed. */
    void onFailed(ERR err);
}
