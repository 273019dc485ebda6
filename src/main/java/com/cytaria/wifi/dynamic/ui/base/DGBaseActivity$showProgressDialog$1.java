package com.cytaria.wifi.dynamic.ui.base;

import com.cytaria.wifi.dynamic.ui.ProgressDialogFragmentDG;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

/**
 * Property reference to progressDialogFragmentDG on the given activity.
 */
public final class DGBaseActivity$showProgressDialog$1 extends MutablePropertyReference0Impl {
    @Override
    public Object get() {
        // Reads through the access helper, so a read before the dialog exists fails rather than
        // returning null.
        return DGBaseActivity.access$getProgressDialogFragmentDG$p((DGBaseActivity) this.receiver);
    }

    @Override
    public void set(Object obj) {
        ((DGBaseActivity) this.receiver).progressDialogFragmentDG = (ProgressDialogFragmentDG) obj;
    }

    public DGBaseActivity$showProgressDialog$1(DGBaseActivity activity) {
        super(activity, DGBaseActivity.class, "progressDialogFragmentDG", "getProgressDialogFragmentDG()Lcom/cytaria/wifi/dynamic/ui/ProgressDialogFragmentDG;", 0);
    }
}
