// Stand-in for androidx.hilt:hilt-work (not served here): the module that the committed
// CallerId_HiltComponents installs in SingletonComponent. No code in the app uses a HiltWorker,
// so it binds nothing.
package androidx.hilt.work;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public final class HiltWrapper_WorkerFactoryModule {
}
