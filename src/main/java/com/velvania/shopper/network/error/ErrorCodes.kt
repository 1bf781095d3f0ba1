package com.velvania.shopper.network.error

/** Add-to-cart failure codes the backend sends in "code". */
enum class CartErrorCode { CRE007 }

/** Session codes the backend sends in "code": the session expired (MOB001) or is unknown (MOB002). */
enum class MobileCode { MOB001, MOB002 }
