package com.baijiayun.liveuibase.providers;

import androidx.core.content.FileProvider;

/**
 * Shares downloaded homework files with the apps that open them, under the authority
 * "&lt;process name&gt;.homeworkProvider".
 */
public class HomeworkProvider extends FileProvider {
}
