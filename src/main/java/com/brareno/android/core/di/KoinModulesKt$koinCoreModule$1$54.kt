/*
 * Koin definition that supplies a ThrottlingFetcherController built from its no-argument
 * constructor.
 */
package com.brareno.android.core.di

import com.brareno.android.core.repositories.base.ThrottlingFetcherController

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ThrottlingFetcherControllerDefinition :
    Function2<Scope, DefinitionParameters, ThrottlingFetcherController> {

    /**
     * Reads neither scope nor parameters, so a new controller is constructed on every call.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): ThrottlingFetcherController = ThrottlingFetcherController()

}
