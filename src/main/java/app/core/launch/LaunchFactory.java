package app.core.launch;

import kotlin.jvm.JvmStatic;

public interface LaunchFactory {

    LaunchFactoryHolder INSTANCE = LaunchFactoryHolder.INSTANCE;

    static LaunchFactory getDefault() {
        return INSTANCE.getDefaultFactory();
    }

    long getLaunchDelay(int position);

    final class LaunchFactoryHolder {
        private static final LaunchFactory DEFAULT_FACTORY = new DefaultLaunchFactory();
        public static final LaunchFactoryHolder INSTANCE;

        private LaunchFactoryHolder() {
        }

        @JvmStatic
        public static void init() {
        }

        public final LaunchFactory getDefaultFactory() {
            return DEFAULT_FACTORY;
        }

        static {
            LaunchFactoryHolder holder = new LaunchFactoryHolder();
            INSTANCE = holder;
        }

        public static final class DefaultLaunchFactory implements LaunchFactory {
            @Override
            public long getLaunchDelay(int position) {
                return 0L;
            }
        }
    }
}
