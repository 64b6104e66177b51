package injectors;

import app.alerts.FallbackPresenter;
import com.vellania.imc.activities.PdfViewerActivity;

/**
 * Injects PdfViewerActivity: the component's entry for the screen, and the setters of its injected fields.
 */
public interface PdfViewerActivityInjector {
  void injectPdfViewerActivity(PdfViewerActivity pdfViewerActivity);

  static void injectPresenter(PdfViewerActivity instance, FallbackPresenter fallbackPresenter) {
    instance.mPresenter = fallbackPresenter;
  }
}
