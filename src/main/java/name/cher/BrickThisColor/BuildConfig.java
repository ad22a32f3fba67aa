package name.cher.BrickThisColor;

/** Определяет, является ли текущий билд билдом для дебага. */
public final class BuildConfig {

	/** Запущено приложение в дебаг-режиме, или в релизе? */
	public static final boolean DEBUG = false;
}
