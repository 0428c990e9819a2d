// Stand-in for the MultiSpinnerSearch library's SpinnerListener (com.androidbuts.multispinnerfilter),
// not the real library: told the whole item list, with the chosen flags set, when the pick is confirmed.
package com.androidbuts.multispinnerfilter;

import java.util.List;

public interface SpinnerListener {
    void onItemsSelected(List<KeyPairBoolData> items);
}
