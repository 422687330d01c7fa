// Stand-in for com.enjoy.xbase (XBase library): the LoadView retry callback, called when the
// user taps the fail state.
package com.enjoy.xbase.xui.listener;

public interface ILoadRefresh {
    void onRefresh();
}
