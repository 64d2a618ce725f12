// Written here in place of the binding class that Android's build generates for
// layout/activity_anamenu, with its variable "activity".
package com.welvivio.denetim2.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.welvivio.denetim2.views.Anamenu;

/**
 * Holds the "activity" variable only. PlainBinding binds nothing, so setting it changes no view.
 */
public class ActivityAnamenuBinding extends PlainBinding {

    private Anamenu activity;

    public ActivityAnamenuBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public void setActivity(Anamenu activity) {
        this.activity = activity;
    }
}
