package com.syvedex.base;

/**
 * 基础库的构建配置
 */
public final class BuildConfig {
  /** 是否Debug环境 */
  public static final boolean IS_DEBUG = false;
  /** 是否测试环境：测试环境连接测试服务器(URL.TEST_URL) */
  public static final boolean testOrOfficial = true;
}
