// Stand-in for com.enjoy.xbase (XBase library): a built request that can be sent.
package com.enjoy.xbase.qk.impi;

public interface NetApi {
    <T> void submit(RequestBack<T> back);
}
