package com.syvedex.base.common
