package com.syvedex.base.crash

class CarshManager {
    /**
     * Nested holder: the instance is created when instance is first read.
     */
    private object Builder {
        val manager = CarshManager()
    }

    var carsh: ICarsh? = DefaultCarshDelegation()

    companion object {
        val instance: CarshManager
            get() = Builder.manager
    }

}
