package com.velvania.shopper.model.data

/** A site setting's value (HTML), e.g. KvkkMesaj. */
class SiteSettingModel(val value: String? = null)
