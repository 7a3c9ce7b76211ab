package com.xl.buildingmaterials;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import stubserver.TestServer;

/** Robolectric with the stub server started first, and the app pointed at it. */
public class AppRunner extends RobolectricTestRunner
{
    public AppRunner(Class<?> testClass) throws InitializationError
    {
        super(testClass);
        TestServer.SERVER.port();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method)
    {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver.")
                .build();
    }
}
