/*
 * Koin definition that binds the MyProfilesRepository interface to a MyProfilesRepositoryImpl
 * built with no arguments.
 */
package com.brareno.android.core.di

import com.brareno.android.core.repositories.meta.MyProfilesRepository
import com.brareno.android.core.repositories.meta.MyProfilesRepositoryImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MyProfilesRepositoryDefinition : Function2<Scope, DefinitionParameters, MyProfilesRepository> {

    /**
     * Callers receive the interface type, and neither scope nor parameters are used to build the
     * instance.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): MyProfilesRepository = MyProfilesRepositoryImpl()

}
