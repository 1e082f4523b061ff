/*
 * Koin module built from the declarations in MediaModuleDefinition.
 */
package com.dorrator.app.media.di

import org.koin.dsl.module

val mediaModule = module(moduleDeclaration = MediaModuleDefinition)
