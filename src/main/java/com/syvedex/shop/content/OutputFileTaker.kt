/*
 * Holds an optional output File, which stays null until it is set.
 */
package com.syvedex.shop.content

import java.io.File

internal class OutputFileTaker(
        // 保存路径
        var file: File? = null
)
