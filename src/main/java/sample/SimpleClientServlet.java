package sample;

import java.io.IOException;
import java.io.PrintWriter;

import javax.annotation.Resource;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.util.tracker.ServiceTracker;

import osgiserver.DictionaryService;

@WebServlet(
		name = "SimpleClientServlet",
		urlPatterns = {"/simple"}
		)
public class SimpleClientServlet extends HttpServlet {
    // The container injects this by resource name before init runs, since the tracker in init
    // needs it.
    @Resource(name = "BundleContext")
	private   BundleContext context;
	
	// Null until a DictionaryService is added; it is set back to null when a tracked one is
	// removed and no other remains.
	private volatile DictionaryService service;
	
	private ServiceTracker tracker;
	
	private static final long serialVersionUID = 1L;
	
    public void init(ServletConfig config) throws ServletException{
    
		// Keeps the service field in sync with the registered DictionaryService
		ServiceTracker tracker = new ServiceTracker(context, DictionaryService.class.getName(), null) {
		    @Override
		    public Object addingService(ServiceReference sref) {
		    	System.out.println("Adding service");
		    	// Returning the service object makes the tracker keep tracking this reference.
		    	service = (DictionaryService) super.addingService(sref);
		        return service;
		    }

		    @Override
		    public void removedService(ServiceReference sref, Object sinst) {
		    	super.removedService(sref, sinst);
		        System.out.println("Removing service");
		        service = (DictionaryService) getService();
		    }

		};
		// Nothing is tracked before open; services already registered are delivered to
		// addingService here.
		tracker.open();
		this.tracker = tracker;
    
 }
    
    public void destroy() {
    	tracker.close();
    }
    
    // GET method asks the dictionary service whether it knows "OSGI" and writes the result.
    protected void doGet(HttpServletRequest req, HttpServletResponse res)
            throws javax.servlet.ServletException, java.io.IOException {

      boolean message;
      DictionaryService dictionary = service;

      message = dictionary != null && dictionary.check("OSGI");
        
      
      PrintWriter out = res.getWriter();
      out.println(message);
      out.close();
      
    }

 }
