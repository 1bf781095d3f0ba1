package com.velvania.shopper.event

/** The state of a setting's checkbox, reported under the key the opener asked for. */
class SettingReturnEvent(val returnKey: String, val checked: Boolean)
