/*
 * Declares an activity with no members of its own, so all of its behaviour comes from
 * BaseActivity.
 */
package com.talvabex.travipay.vwallet;

import com.talvabex.shared.BaseActivity;

public class VodafoneActivationActivity extends BaseActivity {
}
