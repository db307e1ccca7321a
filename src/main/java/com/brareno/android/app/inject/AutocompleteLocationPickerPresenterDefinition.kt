/*
 * Creates the autocomplete location-picker presenter from a view, a Places client and a boolean
 * flag passed at resolution time, with nothing looked up in the Koin scope.
 */
package com.brareno.android.app.inject

import com.google.android.libraries.places.api.net.PlacesClient
import com.brareno.android.app.team.events.views.locationpicker.AutocompleteLocationPickerContract
import com.brareno.android.app.team.events.views.locationpicker.AutocompleteLocationPickerPresenter
import com.brareno.android.core.base.BaseViewContract
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AutocompleteLocationPickerPresenterDefinition : Function2<Scope, DefinitionParameters, AutocompleteLocationPickerContract.Presenter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AutocompleteLocationPickerContract.Presenter {
        // Order and types are fixed: a BaseViewContract, then a PlacesClient, then the Boolean;
        // the scope is unused, so the caller must create and pass the Places client itself.
        val (view: BaseViewContract, placesClient: PlacesClient, isFenceway: Boolean) = parameters
        return AutocompleteLocationPickerPresenter(view, placesClient, isFenceway)
    }
}
