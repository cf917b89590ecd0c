package com.syvedex.base.util

import com.syvedex.base.extend.isDebug
import com.syvedex.base.extend.isNull

import java.text.DecimalFormat
import java.util.regex.Pattern

object StringUtil{

  //检查手机号码
  fun checkPhone(phone: String?): Boolean {
    // Accepts exactly 11 digits, a leading 1 and then one of 3 to 9; null is matched as an empty
    // string, so it returns false.
    val p1 = Pattern.compile("^[1][3456789][0-9]{9}$")
    val m1 = p1.matcher(phone?:"")
    return m1.matches()
  }

  /**
   * 检查密码是否合法
   * @param pwd String
   * @return Boolean
   */
  fun checkPwd(pwd: String?,
               minLength:Int=6,
               maxLength:Int=16
  ): Boolean {
    if (pwd.isNull()) return false
    // Both bounds are inclusive, so with the defaults lengths 6 and 16 pass and 5 fails.
    return pwd!!.length in minLength..maxLength
  }

  /**
   * 验证邮箱
   * @param email String?
   * @return Boolean
   */
  fun checkEmail(email: String?):Boolean{
    val p1 = Pattern.compile("[a-zA-Z0-9][a-zA-Z0-9._-]{2,16}[a-zA-Z0-9]@[a-zA-Z0-9]+\\.[a-zA-Z0-9]+")
    val m1 = p1.matcher(email?:"")
    return m1.matches()
  }

  /**
   * 检查是否只含允许的字符（忽略空格）
   * @param s String 待检测字符
   * @return Boolean 是否合法
   */
  fun checkTxtTrue(s:String,
                   regex:String="^[\u4e00-\u9fa50-9a-zA-Z_!@#\$&*+=.|,:()\"\'\n，。！、：\\-（）“”《》？]+\$"):Boolean{
    if(s.isNull()) return true
    val p= Pattern.compile(regex)
    // Spaces are removed before matching, so "a b" is checked as "ab"; an all-space string becomes
    // empty and fails the one-or-more rule.
    val m=p.matcher(s.replace(Regex(" "),""))
    return m.matches()
  }

  /**
   * 获取指定字符串长度，显示。。。如果是手机号码按照要求显示
   * @param str String?
   * @param needShowCount Int
   * @param suffixStr String
   * @return String
   */
  fun getRealNeedStr(str: String?,
                     needShowCount:Int=10,
                     suffixStr:String
                     = "..."
  ):String{
    if(str.isNull()) return ""
    // Numbers that pass checkPhone are returned in full and are never cut short.
    return if(checkPhone(str)) str!!
    else getNeedCountStr(str!!,needShowCount,suffixStr)
  }

  /**
   * 获取制定长度字符串
   * @param str String
   * @param needShowCount Int
   * @param suffixStr String
   * @return String
   */
  fun getNeedCountStr(str: String,
                      needShowCount:Int=10,
                      suffixStr:String = "..."

  ):String{
    // With 10, "abcdefghijkl" becomes "abcdefghij...", while a 10-character string is returned
    // unchanged.
    return if(str.length>needShowCount) return str.substring(0,needShowCount)+suffixStr
    else str
  }

  /**
   * 保留两位小数
   * @param value Double
   * @return String
   */
  fun doubleFro2(value: Double,
                 pattern: String = "0.00",
                 isNull:Boolean=false):String{
    val format = DecimalFormat(pattern)
    val formatStr = format.format(value)
    if(isNull){
      // Blanks a value whose formatted text equals the pattern text, e.g. 0.0 with "0.00".
      return if(formatStr==pattern)  "" else formatStr
    }
    return formatStr
  }

  /**
   * 显示隐藏手机号
   * @param phone String
   * @return String
   */
  fun formatPhoneNum(phone:String,
                     startIndex:Int=2,
                     endIndex:Int=9,
                     str:String="*******"):String{
    var result =phone
    try {
      // With the defaults, "13812345678" becomes "13*******78"; a number shorter than endIndex
      // throws, and the original is returned.
      val one = phone.substring(0, startIndex)
      val two = phone.substring(endIndex, phone.length)
      result= "$one$str$two"
    }catch (e:Exception){
      if(isDebug()) e.printStackTrace()
    }
    return result
  }
}
