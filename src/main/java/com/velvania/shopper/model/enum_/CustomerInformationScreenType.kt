/*
 * Two screen modes, Update and CustomerRegister; Update has ordinal 0.
 */
package com.velvania.shopper.model.enum_

enum class CustomerInformationScreenType { Update, CustomerRegister }
