/*
 * View model for welcome ads that adds nothing beyond AdViewModel.
 */
package com.brareno.android.app.launch

import com.brareno.android.app.ads.AdViewModel

class WelcomeAdViewModel(params: AdViewModel.Params) : AdViewModel(params)
