// Written here in place of the binding class that Android's build generates for
// layout/activity_sonayarlar, with its variable "viewModel".
package com.welvivio.denetim2.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.welvivio.denetim2.views.sonAyarlar.SonAyarlarViewModel;

/**
 * Holds the "viewModel" variable only. setViewModel just stores it, and no view is updated from
 * it.
 */
public class ActivitySonayarlarBinding extends PlainBinding {

    private SonAyarlarViewModel viewModel;

    public ActivitySonayarlarBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public void setViewModel(SonAyarlarViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
