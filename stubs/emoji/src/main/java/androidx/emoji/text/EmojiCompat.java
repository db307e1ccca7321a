// Stands in for androidx.emoji.text.EmojiCompat (androidx.emoji 1.x, not served here). Its
// successor androidx.emoji2 is served; this hands the app's configuration and callbacks on to
// androidx.emoji2.text.EmojiCompat, which does the work.
package androidx.emoji.text;

public class EmojiCompat {

    private EmojiCompat() {
    }

    public static void init(Config config) {
        androidx.emoji2.text.EmojiCompat.init(config.delegate);
    }

    public abstract static class Config {
        final androidx.emoji2.text.EmojiCompat.Config delegate;

        protected Config(androidx.emoji2.text.EmojiCompat.Config delegate) {
            this.delegate = delegate;
        }

        public Config setReplaceAll(boolean replaceAll) {
            delegate.setReplaceAll(replaceAll);
            return this;
        }

        public Config registerInitCallback(final InitCallback callback) {
            delegate.registerInitCallback(new androidx.emoji2.text.EmojiCompat.InitCallback() {
                @Override
                public void onInitialized() {
                    callback.onInitialized();
                }

                @Override
                public void onFailed(Throwable throwable) {
                    callback.onFailed(throwable);
                }
            });
            return this;
        }
    }

    public abstract static class InitCallback {
        public void onInitialized() {
        }

        public void onFailed(Throwable throwable) {
        }
    }
}
