// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.CustomListener (not served here): hands over the inflated custom layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
