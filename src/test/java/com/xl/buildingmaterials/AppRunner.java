package com.xl.buildingmaterials;

import com.blankj.utilcode.util.SPUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import stubserver.TestServer;

/** Robolectric with the stub server started first, and the app pointed at it. */
public class AppRunner extends RobolectricTestRunner {
    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        TestServer.SERVER.port();
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return Lifecycle.class;
    }

    /**
     * Robolectric gives each test new preferences, but blankj's SPUtils keeps the old ones in a
     * static map: forget them, so that each test starts as a fresh install. ButterKnife turns its
     * clicks back on by a message that a test's end may drop: turn them on.
     */
    public static class Lifecycle extends DefaultTestLifecycle {
        @Override
        public void beforeTest(Method method) {
            super.beforeTest(method);
            try {
                Field map = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
                map.setAccessible(true);
                ((Map<?, ?>) map.get(null)).clear();
                Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
                clicks.setAccessible(true);
                clicks.setBoolean(null, true);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver.")
                .build();
    }
}
