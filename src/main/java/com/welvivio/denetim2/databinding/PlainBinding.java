// Written here in place of what Android's build generates for data binding: the layouts bind no
// expressions, so a binding only holds its variables and has nothing to execute.
package com.welvivio.denetim2.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

abstract class PlainBinding extends ViewDataBinding {

    PlainBinding(DataBindingComponent component, View root) {
        // Zero local fields, so nothing observable is tracked.
        super(component, root, 0);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id. Values reach a binding only through its typed setter.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
