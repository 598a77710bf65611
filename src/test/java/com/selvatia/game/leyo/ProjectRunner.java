package com.selvatia.game.leyo;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/** Robolectric runner that keeps httpclient 4.5.14 instead of android-all's partial org.apache.http. */
public class ProjectRunner extends RobolectricTestRunner {
	public ProjectRunner(Class<?> c) throws InitializationError {
		super(c);
	}

	/**
	 * Robolectric's instrumenting loader skips org.apache.http., so those classes come from the
	 * test classpath.
	 */
	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod m) {
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(m))
				.doNotAcquirePackage("org.apache.http.").build();
	}
}
