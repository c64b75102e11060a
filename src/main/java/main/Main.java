/*
 * Mirrors a web directory listing into the current working directory: each link on a page becomes
 * either a local subdirectory, walked recursively one level deeper, or a downloaded file. The
 * place argument serves as both URL suffix and local relative path, keeping both trees aligned.
 */
package main;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Main {

	public static void main(String[] args) throws IOException {
		getKonkurs("http://igdc.ru/konkurses/","",0);

	}
	
	
	static void getKonkurs(String link,String place,int level) throws IOException {
		Document html = Jsoup.connect(link+place).get();
		
		Elements elements = html.body().getElementsByTag("a");
		for(Element e: elements) {
			String text = e.text();
			if(!text.equals("Parent Directory")) {
				text = URI.create(e.attr("href")).getPath();
				if(text.isEmpty())
					continue;
				// Canonical paths reject hrefs like ../x that would land outside the working
				// directory.
				if(!isInsideWorkingDir(new File(place+text)))
					continue;
				// links ending in a slash are subdirectories
				if(FilenameUtils.getName(text).equals("")) {
					new File(place+text).mkdirs();
					getKonkurs(link, place+text,level+1);
				}else {
					for(int i=0;i<level;i++)
						System.out.print('\t');
					System.out.print(text+"...");
					URL url = new URL(e.absUrl("href"));
					File file = new File(place+text);
					// Existing files are skipped, so a rerun resumes.
					if(!file.exists())
						FileUtils.copyURLToFile(url, file);
					System.out.println(" OK");
				}
			}
	    	
	    }
		
	}
	
	private static boolean isInsideWorkingDir(File file) throws IOException {
		String base = new File("").getCanonicalPath();
		// Appending the separator stops /home/a from matching /home/ab.
		if(!base.endsWith(File.separator))
			base = base + File.separator;
		return file.getCanonicalPath().startsWith(base);
	}
	

}
