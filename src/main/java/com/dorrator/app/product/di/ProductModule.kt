/*
 * Registers a single shared ProductViewModel built on the SDK's product data repository.
 */
package com.dorrator.app.product.di

import com.dorrator.app.product.viewmodel.ProductViewModel
import com.dorrator.sdk.IVSDK
import org.koin.dsl.module

val productModule = module {
    single<ProductViewModel> {
        ProductViewModel(IVSDK.productDataRepository)
    }
}
