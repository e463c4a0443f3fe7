/*
 * Subclasses the support-library FileProvider and adds no behavior of its own.
 */
package cn.lanmeria.shangchaitong.utils;

import android.support.v4.content.FileProvider;

public class BaiDuFileProvider extends FileProvider {
}
