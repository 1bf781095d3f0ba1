package com.velvania.shopper.model.data

class AddressFieldModel
