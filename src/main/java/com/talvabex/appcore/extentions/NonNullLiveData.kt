/*
 * Marks MediatorLiveData that the toNonNull helpers fill without nulls.
 */
package com.talvabex.appcore.extentions

import androidx.lifecycle.MediatorLiveData

class NonNullLiveData<T> : MediatorLiveData<T>()
