package com.zomato.zimageloader;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Receives every image load failure of {@link ZImageLoader}, for logging.
 */
public interface BaseRepo {

  /**
   * A load of {@code model} failed with {@code exception}, whose root causes are {@code causes}.
   */
  void a(String model, @Nullable Exception exception, @Nullable List<Throwable> causes);

  /**
   * A load was asked for with an unusable uri.
   */
  void b(Throwable throwable);
}
