package unnamed;

public final class NoOpLogger implements wb5, gd5 {
  @Override
  public final gd5 a(Throwable cause) {
    return this;
  }

  @Override
  public final gd5 zzn() {
    return this;
  }

  @Override
  public final void b(String message, Object[] args) {
  }
}
