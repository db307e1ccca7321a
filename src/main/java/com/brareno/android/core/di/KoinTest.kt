package com.brareno.android.core.di

import org.koin.core.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.module.Module
import org.koin.dsl.module

interface KoinTest : KoinComponent {

    // Loads the given definitions into the running Koin context, overriding existing ones.
    fun KoinTest.declare(moduleDeclaration: Module.() -> Unit) {
        // override = true lets these definitions replace ones already declared for the same type
        // instead of failing.
        val module: Module = module(override = true, moduleDeclaration = moduleDeclaration)
        // Koin must already be started, since GlobalContext.get() fails otherwise.
        GlobalContext.get().modules(module)
    }

}
