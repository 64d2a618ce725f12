/*
 * Lifecycle-aware ViewModel holding no state or behaviour of its own.
 */
package com.welvivio.denetim2.views.sonAyarlar;

import androidx.lifecycle.ViewModel;

public class SonAyarlarViewModel extends ViewModel {
}
