/*
 * Binds AbstractSharedData to a SharedDataConfig built from a context, a preference name and a
 * scope, and the three-argument constructor picks USER scope. open switches to another preference
 * name while reusing the stored context. Its one-argument form passes UNDEFINED scope, not the
 * constructor's USER.
 */
package com.velletix.common.sharedata;

import android.content.Context;
import android.support.annotation.NonNull;

import com.velletix.common.sharedata.base.AbstractSharedData;
import com.velletix.common.sharedata.base.StorageOptions;
import com.velletix.common.sharedata.impl.SharedDataConfig;

public class UserSharedData extends AbstractSharedData<SharedDataConfig> {

    public UserSharedData(@NonNull Context context, @NonNull String pref, int version) {
        this(context, pref, version, StorageOptions.Scope.USER);
    }

    public UserSharedData(@NonNull Context context, @NonNull String pref, int version, StorageOptions.Scope scope) {
        super(new SharedDataConfig(context, pref, scope), version);
    }

    /**
     * The context is read back from the current config, so open keeps using the context given at
     * construction.
     */
    protected Context getContext() {
        return getConfig().getContext();
    }

    public void open(String pref) {
        open(pref, StorageOptions.Scope.UNDEFINED);
    }

    public void open(String pref, StorageOptions.Scope scope) {
        super.open(new SharedDataConfig(getContext(), pref, scope));
    }
}
